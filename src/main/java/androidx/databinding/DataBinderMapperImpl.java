package androidx.databinding;

/**
 * Generated per app by the data binding compiler: the mapper DataBindingUtil uses, merging the app's own
 * (app.core.DataBindingMapper, which adds the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.core.DataBindingMapper());
    }
}
