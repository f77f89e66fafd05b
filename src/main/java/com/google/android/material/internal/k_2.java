package com.google.android.material.internal;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
 * One-shot listener. It removes itself on the first attach and then calls ViewCompat.requestApplyInsets for that view,
 * so later attaches do nothing.
 */
public final class k_2 implements View.OnAttachStateChangeListener {
	
	/**
	 * <p>
	 * 当视图被附加到其窗口时，移除视图的附加状态改变监听器，并请求应用窗口插入。
	 * 
	 * @param v 触发视图附加事件的视图对象。
	 */
	@Override
	public void onViewAttachedToWindow(View v) {
		// 移除视图附加状态改变的监听器
		v.removeOnAttachStateChangeListener(this);
		// 请求应用窗口插入
		ViewCompat.requestApplyInsets(v);
	}

	/**
	 * 当视图从窗口分离时调用的方法。
	 * 
	 */
	@Override
	public void onViewDetachedFromWindow(View v) {
		// Nothing to do.
	}
}
