/*
 * Abstract layer touch handler that CropImageView hands its touch events to.
 */
package com.teltario.draw.image.cropimageview;

import com.teltario.draw.selectview.LayerTouchHandler;

public abstract class CropTouchHandler
  implements LayerTouchHandler
{}
