/*
 * Empty interface; CropImageView keeps one but calls nothing on it.
 */
package com.teltario.draw.image.cropimageview;

public abstract interface CropCallback
{}
