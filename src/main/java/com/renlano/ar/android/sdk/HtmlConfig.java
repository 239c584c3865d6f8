package com.renlano.ar.android.sdk;

import android.graphics.Color;
import android.support.annotation.ColorInt;

import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;
import com.renlano.ar.android.sdk.internal.vec4;

/**
 * Read-only view over a native modal configuration that turns vec4 colours into Android colour
 * ints.
 */
public class HtmlConfig {

	public final JNIHtmlHandler.ModalConfig mConfig;

	public HtmlConfig(JNIHtmlHandler.ModalConfig config) {
		this.mConfig = config;
	}

	@ColorInt
	private int getColorFromVec4(vec4 colour){
		float r = colour.getR();
		float g = colour.getG();
		float b = colour.getB();
		float a = colour.getA();
		return  Color.argb((int)(a*255.0f), (int)(r*255.0f), (int)(g*255.0f), (int)(b*255.0f));
	}

	/**
	 * Get the URL of the page to load.
	 * @return the URL
	 */
	public String getUrl() {
		return mConfig.getUrl();
	}

	/**
	 *
	 * @return true if you are recommended to show a copy option for the URL
	 */
	public boolean getShowCopyOption() {
		return mConfig.getShowCopyOption();
	}

	/**
	 *
	 * @return true if you are recommended to show an open in browser option for the URL
	 */
	public boolean getShowOpenInBrowserOption() {
		return mConfig.getShowOpenInBrowserOption();
	}

	/**
	 *
	 * @return true if you are recommended to show a share option for the URL
	 */
	public boolean getShowShareOption() {
		return mConfig.getShowShareOption();
	}

	/**
	 *
	 * @return true if the URL is local
	 */
	public boolean getIsLocal() {
		return mConfig.isLocal();
	}

	/**
	 *
	 * @return true if you may use the color in {@link #getTextColor()}
	 */
	public boolean getUseTextColor() {
		return mConfig.getUseTextColour();
	}

	/**
	 *
	 * @return the text colour for any contained text
	 */
	@ColorInt
	public int getTextColor() {
		return getColorFromVec4(mConfig.getTextColour());
	}

	/**
	 *
	 * @return true if you may use the color in {@link #getTitleColor()}
	 */
	public boolean getUseTitleColor() {
		return mConfig.getUseTitleColour();
	}


	/**
	 *
	 * @return the colour for any contained title text present
	 */
	@ColorInt
	public int getTitleColor() {
		return getColorFromVec4(mConfig.getTitleColour());
	}
}
