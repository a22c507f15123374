package androidx.databinding;

/**
 * The app's top-level binder mapper: DataBindingUtil creates it and asks it for every binding.
 * It merges this app's mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pk.jalnonix.DataBinderMapperImpl());
    }
}
