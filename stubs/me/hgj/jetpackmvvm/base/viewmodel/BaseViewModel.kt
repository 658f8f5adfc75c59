// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm), which no registry serves.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
