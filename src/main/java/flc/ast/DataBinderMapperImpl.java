/*
 * Maps each layout id to the constructor of its binding class, so a binding can be built for an
 * inflated root view. The table is filled once, when the class loads. getDataBinder looks the id
 * up and calls the constructor with the component and the view. getLayoutId turns a root view tag
 * back into an id. Layouts that are not in the table give null.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import java.util.function.BiFunction;

import jianx.ugjhf.jdh.R;

/**
 * Layout id to binding map that DataBindingUtil reads; the data binding compiler normally writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id. Each value takes the component and the root view and returns a new
     * binding.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new SparseArray<>();

    static {
        // A layout that has no entry here cannot be bound through this mapper.
        BINDERS.put(R.layout.activity_home, ActivityHomeBinding::new);
        BINDERS.put(R.layout.activity_camerakit, ActivityCamerakitBinding::new);
        BINDERS.put(R.layout.activity_sel_pic, ActivitySelPicBinding::new);
        BINDERS.put(R.layout.activity_text_identify_res, ActivityTextIdentifyResBinding::new);
        BINDERS.put(R.layout.activity_id_photo, ActivityIdPhotoBinding::new);
        BINDERS.put(R.layout.activity_other_size, ActivityOtherSizeBinding::new);
        BINDERS.put(R.layout.activity_identify_res, ActivityIdentifyResBinding::new);
        BINDERS.put(R.layout.activity_video_rotate, ActivityVideoRotateBinding::new);
        BINDERS.put(R.layout.fragment_id_photo, FragmentIdPhotoBinding::new);
        BINDERS.put(R.layout.fragment_identifying_obj, FragmentIdentifyingObjBinding::new);
        BINDERS.put(R.layout.dialog_error, DialogErrorBinding::new);
        BINDERS.put(R.layout.dialog_file_information, DialogFileInformationBinding::new);
        BINDERS.put(R.layout.item_app, ItemAppBinding::new);
        BINDERS.put(R.layout.item_bg_color, ItemBgColorBinding::new);
        BINDERS.put(R.layout.item_clothes, ItemClothesBinding::new);
        BINDERS.put(R.layout.item_merge, ItemMergeBindingImpl::new);
        BINDERS.put(R.layout.item_phone_album, ItemPhoneAlbumBindingImpl::new);
        BINDERS.put(R.layout.item_sel_pic, ItemSelPicBindingImpl::new);
        BINDERS.put(R.layout.item_video_edit_record, ItemVideoEditRecordBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(layoutId);
        // An unknown layout id gives null rather than an exception.
        return binder == null ? null : binder.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always returns null, so no layout here is bound from several root views.
        return null;
    }

    /**
     * A layout's root tag is "layout/<name>_0".
     */
    @Override
    public int getLayoutId(String tag) {
        try {
            // Example: for "layout/activity_home_0" the 7-character prefix and everything from the
            // last underscore are dropped, leaving "activity_home". The static int field of
            // R.layout with that name is then read by reflection.
            return R.layout.class.getField(tag.substring("layout/".length(), tag.lastIndexOf('_'))).getInt(null);
        } catch (Exception e) {
            // Any of these cases ends here and gives 0: a null tag, a tag with no underscore after
            // the prefix, or a name that has no matching field.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding declares variables, so there are no ids to name and null is returned.
        return null;
    }
}
