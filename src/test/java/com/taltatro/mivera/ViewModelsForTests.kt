package com.taltatro.mivera

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The part of the program's component a mivera screen reaches (its view-model factory), built from
 * the given view models, for a test that starts the screen without the application's component.
 */
class ViewModelsForTests(private val app: Application, private val models: Map<String, () -> ViewModel>) :
    GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app, models.keys, object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
            override fun build(): ViewModelComponent = ModelsComponent()
        })

    inner class ModelsComponent : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            models.mapValues { (_, create) -> Provider { create() } }
    }

    /** Gives the screen (its Hilt_ base, before onCreate) a component manager that hands out this component. */
    fun install(activity: Activity) {
        var base: Class<*> = activity.javaClass
        while (base.declaredFields.none { it.name == "componentManager" }) base = base.superclass
        base.getField("componentManager").set(activity, object : ActivityComponentManager(activity) {
            override fun createComponent(): Any = this@ViewModelsForTests
        })
    }
}
