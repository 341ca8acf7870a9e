/*
 * Shows an error dialog whose confirm button closes it and then notifies an optional listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogErrorBinding;

import jianx.ugjhf.jdh.R;

import stark.common.basic.base.BaseSmartDialog;

public class ErrorDialog extends BaseSmartDialog<DialogErrorBinding> {
    /**
     * Stays null unless setListener is called, in which case confirming only dismisses.
     */
    private ErrorListener listener;

    public ErrorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (null != listener) {
                    listener.onBackListener();
                }
            }
        });
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public interface ErrorListener {
        void onBackListener();

    }
}
