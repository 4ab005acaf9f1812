package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: the app's layouts and those of its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynotor.DataBinderMapperImpl());
        addMapper(new com.cynotor.widgets.DataBinderMapperImpl());
    }
}
