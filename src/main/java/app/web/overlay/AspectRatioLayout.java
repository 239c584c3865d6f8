/*
 * Computes FrameLayout parameters that center a box of a given height-to-width ratio inside a
 * fixed-size container, plus two bars that fill the leftover space, either on both sides or above
 * and below. The container size is set once by the constructor. Each applyAspectRatio call
 * overwrites videoParams and the two bar params, and callers read the results from those public
 * fields afterwards.
 */
package app.web.overlay;

import android.widget.FrameLayout;

public class AspectRatioLayout {

    public FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(0, 0);
    public FrameLayout.LayoutParams startBarParams = new FrameLayout.LayoutParams(0, 0);
    public FrameLayout.LayoutParams endBarParams = new FrameLayout.LayoutParams(0, 0);

    public int containerHeight;
    public int containerWidth;

    public AspectRatioLayout(int containerWidth, int containerHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    // Fits a centered box with height = width * aspectRatio into the container
    // and sizes the bars that fill the remaining space on either side.
    public void applyAspectRatio(float aspectRatio) {
        // The box first fills the full width. If the height that gives overflows the container,
        // the check below switches to filling the full height instead. Example: a 1080x1920
        // container with ratio 0.5625 gives 1080x607.5, while ratio 2.0 gives 2160 tall, which is
        // too tall, so the box becomes 960x1920.
        float computedWidth = (float) this.containerWidth;
        float computedHeight = ((float) this.containerWidth) * aspectRatio;
        if (computedHeight > ((float) this.containerHeight)) {
            computedHeight = (float) this.containerHeight;
            computedWidth = computedHeight / aspectRatio;
        }
        // Both sizes are rounded and then bumped to the next even number, so the halved margins
        // below stay whole. Example: a height of 607.5 rounds to 608, which is already even,
        // giving a top margin of (1920-608)/2 = 656.
        computedWidth = (float) Math.round(computedWidth);
        computedHeight = (float) Math.round(computedHeight);
        if (computedWidth % 2.0f != 0.0f) {
            computedWidth += 1.0f;
        }
        if (computedHeight % 2.0f != 0.0f) {
            computedHeight += 1.0f;
        }
        int leftMargin = (this.containerWidth - ((int) computedWidth)) / 2;
        int topMargin = (this.containerHeight - ((int) computedHeight)) / 2;
        this.videoParams.width = (int) computedWidth;
        this.videoParams.height = (int) computedHeight;
        this.videoParams.setMargins(leftMargin, topMargin, leftMargin, topMargin);
        this.videoParams.gravity = 0;
        // Bars go on the sides when there is horizontal slack, and otherwise above and below. Each
        // bar is as thick as one margin and spans the container's full other dimension.
        if (leftMargin > 0) {
            this.startBarParams.width = leftMargin;
            this.endBarParams.width = leftMargin;
            this.startBarParams.height = this.containerHeight;
            this.endBarParams.height = this.containerHeight;
            this.startBarParams.gravity = 8388611;
            this.endBarParams.gravity = 8388613;
            return;
        }
        if (topMargin > 0) {
            this.startBarParams.width = this.containerWidth;
            this.endBarParams.width = this.containerWidth;
            this.startBarParams.height = topMargin;
            this.endBarParams.height = topMargin;
            this.startBarParams.gravity = 48;
            this.endBarParams.gravity = 80;
            return;
        }
        // When the box fills the container exactly, the bar params are replaced with new
        // zero-sized objects rather than reset in place.
        this.startBarParams = new FrameLayout.LayoutParams(0, 0);
        this.endBarParams = new FrameLayout.LayoutParams(0, 0);
    }
}
