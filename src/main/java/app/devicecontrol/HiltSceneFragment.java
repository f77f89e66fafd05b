/*
 * Base fragment that connects its SceneSwitchFragment subclass to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context with that component, and injects once when
 * attached. Each onAttach overload calls super, then ensures the wrapped context, then injects, so
 * injection needs a host to exist first. getContext, the layout inflater and the default ViewModel
 * factory are all served through Hilt's wrappers.
 */
package app.devicecontrol;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.device.BaseDeviceFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * 负责 Hilt 注入的 Fragment 基类
 */
public abstract class HiltSceneFragment extends BaseDeviceFragment
        implements GeneratedComponentManager<Object> {
    public HiltSceneFragment(int layoutId) {
        super(layoutId);
    }

    // 组件管理器，双重检查懒加载
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * The unlocked check on the volatile field keeps later calls cheap, and the locked recheck
     * guarantees a single manager even under concurrent first calls.
     */
    @Override public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    // 没有宿主时返回 null，否则返回带 Hilt 组件的 Context
    @Override
    public Context getContext() {
        // Returns null only before any wrapper is built while no host is attached. A built wrapper
        // keeps being returned after the host detaches.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Holds a reference to the ContextWrapper which wraps the base context with hilt injected.
    public ContextWrapper componentContext;

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // This runs after super.onAttach or when getContext found a base context, so the first
            // wrapper is built around the attached host.
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper around the inflater from super is made on each call, so the subclass's
        // inflated views carry this fragment's component.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
    // 只注入一次
    public void inject() {
        // Casts the component to SceneFragmentInjector and this to SceneSwitchFragment; any other
        // subclass throws ClassCastException. The flag is set first, so the second onAttach call
        // skips injection.
        if (!injected) {
            injected = true;
            ((SceneFragmentInjector) generatedComponent()).inject((SceneSwitchFragment) this);
        }
    }
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // 已创建的 Context 必须属于同一个 Activity
        ContextWrapper wrappedContext = componentContext;
        // If the existing wrapper belongs to a different activity, checkState throws
        // IllegalStateException rather than reuse the stale wrapper.
        boolean sameActivity =
                (wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureComponentContext();
        inject();
    }
}
