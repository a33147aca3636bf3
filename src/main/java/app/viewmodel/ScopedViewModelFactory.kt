package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import b2.g_2
import nh.a_2

class ScopedViewModelFactory<T : ViewModel>(
    val scope: a_2,
    val parameters: g_2,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted; whatever scope.a returns is cast to T unchecked, so it must
     * already be the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        scope.a(parameters.a, parameters.b, parameters.c) as T
}
