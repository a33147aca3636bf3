package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameter<T>,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted; whatever scope.get returns is cast to T unchecked, so it must
     * already be the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        scope.get(parameters.clazz, parameters.qualifier, parameters.parameters) as T
}
