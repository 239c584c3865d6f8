/*
 * Receives UI-element change notifications on the JNI listener side and hands each snapshot object
 * to the wrapped listener. It adds no filtering or state of its own.
 */
package app.bridge;

import com.renlano.ar.android.sdk.UIElementListener;
import com.renlano.ar.android.sdk.internal.JNIUIElementListener;
import com.renlano.ar.android.sdk.internal.UIElementList;

public class ForwardingUIElementListener extends JNIUIElementListener implements UIElementListener
{
	public final UIElementListener delegate;

	public ForwardingUIElementListener(UIElementListener delegate)
	{
		super();
		this.delegate = delegate;
	}

	@Override
	public void onUIElementsChanged(final UIElementList uiElementsSnapshot)
	{
		delegate.onUIElementsChanged(uiElementsSnapshot);
	}
}
