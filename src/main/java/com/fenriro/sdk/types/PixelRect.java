package com.fenriro.sdk.types;

import androidx.annotation.Keep;

/** A rectangle in pixels (origin and size), filled in by the native face recognizer */
@Keep
public final class PixelRect
{
	public final int x;
	public final int y;
	public final int w;
	public final int h;

	public PixelRect(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	@Override
	public String toString()
	{
		return "PixelRect{x=" + x + ",y=" + y + ",w=" + w + ",h=" + h + "}";
	}
}
