/*
 * Empty interface; CropImageView holds one, and CropViewRunner checks it after layout.
 */
package com.teltario.draw.image.cropimageview;

public abstract interface CropListener
{}
