// Stand-in for the data-binding mapper that BRVAH's build would generate; BRVAH binds no layout.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
