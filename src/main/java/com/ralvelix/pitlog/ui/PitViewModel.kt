package com.ralvelix.pitlog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.data.Repository

/** App-wide access to the single [Repository], provided once at the root. */
val LocalRepository = staticCompositionLocalOf<Repository> {
    // Reached only when no provider above the caller supplies a Repository.
    error("Repository is missing")
}

/** A ViewModel that receives the shared [Repository], without a DI framework. */
@Composable
inline fun <reified VM : ViewModel> pitViewModel(
    crossinline factory: (Repository) -> VM,
): VM {
    val repository = LocalRepository.current
    // The factory runs only when this owner has no such ViewModel yet; later calls return the
    // cached instance.
    return viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Unchecked, but the reified VM makes the requested class and the built type
                // agree.
                @Suppress("UNCHECKED_CAST")
                return factory(repository) as T
            }
        },
    )
}
