// Stand-in for JetpackMvvm's data-binding mapper (me.hgj.jetpackmvvm), which binds no layout here.
package me.hgj.jetpackmvvm;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
