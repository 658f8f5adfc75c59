// Stand-in for the mapper of the data-binding adapters library, which binds no layout of its own.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
