package androidx.databinding;

/**
 * Normally written by the data binding compiler: the mapper that DataBindingUtil loads.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
