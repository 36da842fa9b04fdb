/*
 * Its constructor adds the app package's own generated mapper as a child, so lookups for this
 * app's layouts are answered there.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: it merges this app's layouts with those of its libraries. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixrotra.movies134.DataBinderMapperImpl());
    }
}
