package com.example.library_mvvm;

/**
 * The mvvm library's mapper: its base classes bind no layout of their own.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
