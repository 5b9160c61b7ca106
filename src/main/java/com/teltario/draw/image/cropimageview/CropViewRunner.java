/*
 * Runnable posted from CropImageView's first measure with a bitmap; it keeps the view and reads
 * its crop listener when it runs.
 */
package com.teltario.draw.image.cropimageview;

final class CropViewRunner
  implements Runnable
{
  final CropImageView cropView;
  
  CropViewRunner(CropImageView paramCropImageView)
  {
    this.cropView = paramCropImageView;
  }
  
  public final void run()
  {
    if (this.cropView.cropListener != null)
    {
      CropListener localCropListener = this.cropView.cropListener;
    }
  }
}
