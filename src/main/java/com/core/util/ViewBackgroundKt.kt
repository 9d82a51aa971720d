package com.core.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

/**
 * View的拓展实现。设置圆角背景
 */
fun View.setBackground(corner: Float, color: Int) {
	val gradientDrawable = GradientDrawable()
	// The radius is in pixels and applies to all four corners, so 8f gives an 8 px curve on each.
	gradientDrawable.cornerRadius = corner
	gradientDrawable.setColor(ResUtils.getColor(color))
	applyDrawable(gradientDrawable)
}

/**
 * 设置渐变圆角背景
 */
@JvmOverloads
fun View.setBackground(corner: Float, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT){
	// Colours run from startColor to endColor along the orientation, left to right by default.
	val gradientBackground = GradientDrawable(orientation, intArrayOf(ResUtils.getColor(startColor), ResUtils.getColor(endColor)))
	gradientBackground.cornerRadius = corner
	applyDrawable(gradientBackground)
}

/**
 * 设置纯色背景
 */
fun View.setBackground(color: Int) {
	setBackgroundColor(ResUtils.getColor(color))
}

/**
 * 设置渐变背景
 *
 * Orientation.LEFT_RIGHT : left to right;
 * Orientation.TL_BR : top left to bottom right;
 * Orientation.TOP_BOTTOM : top to bottom
 *
 * @param startColor 初始背景颜色(左边颜色)
 * @param endColor 结束背景颜色(右边颜色)
 * @param orientation 方向 Orientation.LEFT_RIGHT : left to right; Orientation.TL_BR : top left to bottom right; Orientation.TOP_BOTTOM : top to bottom
 *
 */
@JvmOverloads
fun View.setBackground(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT) {
	applyDrawable(GradientDrawable(orientation,
					intArrayOf(ResUtils.getColor(startColor), ResUtils.getColor(endColor))))
}

/**
 * 设置不同角度的圆角背景
 *
 * @param corner 大小为8的float数组, 分别为 floatArrayOf(左上x,左上y, 右上x,右上y, 右下x,右下y, 左下x,左下y)
 * @param color 背景颜色
 */
fun View.setBackground(corner: FloatArray, color: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.cornerRadii = corner
	gradientDrawable.setColor(ResUtils.getColor(color))
	applyDrawable(gradientDrawable)
}

/**
 * 设置描边背景
 *
 * @param color       背景颜色
 * @param strikeWidth 描边宽度
 * @param strikeColor 描边颜色
 */
fun View.setBackgroundAndStroke(color: Int, strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.setColor(ResUtils.getColor(color))
	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	applyDrawable(gradientDrawable)
}

/**
 * 设置圆角
 *
 * @param corner
 */
fun View.setCorner(corner: Float) {
	val backGround = background
	if (backGround is GradientDrawable) {
		// Edits the current background in place, keeping its fill, gradient and stroke; only the
		// radius changes.
		backGround.cornerRadius = corner

	} else if (backGround is ColorDrawable) {
		val gradientDrawable = GradientDrawable()
		gradientDrawable.cornerRadius = corner
		// A plain colour background keeps its colour and only gains rounded corners.
		gradientDrawable.setColor(backGround.color)
		applyDrawable(gradientDrawable)

	} else {
		val gradientDrawable = GradientDrawable()
		gradientDrawable.cornerRadius = corner
		// Any other background, such as an image, is replaced by a transparent rounded shape, so
		// its content is lost.
		gradientDrawable.setColor(Color.TRANSPARENT)
		applyDrawable(gradientDrawable)
	}
}

/**
 * 设置圆角
 * @param cornerArr 大小为8的float数组
 */
fun View.setCorner(cornerArr: FloatArray) {
	val backGround = background
	if (backGround is GradientDrawable) {
		// Same in-place edit as the single-radius version; the 8 values are the x and y radius for
		// top-left, top-right, bottom-right and bottom-left.
		backGround.cornerRadii = cornerArr

	} else if (backGround is ColorDrawable) {
		val gradientDrawable = GradientDrawable()
		// The existing colour is carried over so the view looks the same apart from its corners.
		gradientDrawable.cornerRadii = cornerArr
		gradientDrawable.setColor(backGround.color)
		applyDrawable(gradientDrawable)

	} else {
		val gradientDrawable = GradientDrawable()
		gradientDrawable.cornerRadii = cornerArr
		gradientDrawable.setColor(Color.TRANSPARENT)
		applyDrawable(gradientDrawable)
	}
}

/**
 * 设置圆角描边背景
 *
 * @param corner
 * @param color
 * @param strikeWidth
 * @param strikeColor
 */
fun View.setCornerAndBackgroundAndStroke(corner: Float, color: Int, strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.setColor(ResUtils.getColor(color))
	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	gradientDrawable.cornerRadius = corner
	applyDrawable(gradientDrawable)
}

/**
 * 设置不同角度的圆角描边背景
 *
 * @param corner 大小为8的float数组, 分别为 floatArrayOf(左上x,左上y, 右上x,右上y, 右下x,右下y, 左下x,左下y)
 * @param color 背景颜色
 * @param strikeWidth 描边宽度
 * @param strikeColor 描边颜色
 */
fun View.setCornerAndBackgroundAndStroke(corner: FloatArray, color: Int, strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.setColor(ResUtils.getColor(color))
	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	gradientDrawable.cornerRadii = corner
	applyDrawable(gradientDrawable)
}

/**
 * 设置圆角描边背景
 *
 * @param corner
 * @param strikeWidth
 * @param strikeColor
 */
fun View.setCornerAndStroke(corner: Float, strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.cornerRadius = corner

	// No fill colour is set, so the inside stays transparent and only the rounded border is drawn.
	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	applyDrawable(gradientDrawable)
}

/**
 * 设置不同角度的圆角描边背景
 *
 * @param corner 大小为8的float数组, 分别为 floatArrayOf(左上x,左上y, 右上x,右上y, 右下x,右下y, 左下x,左下y)
 * @param strikeWidth 描边宽度
 * @param strikeColor 描边颜色
 */
fun View.setCornerAndStroke(corner: FloatArray, strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	gradientDrawable.cornerRadii = corner

	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	applyDrawable(gradientDrawable)
}

/**
 * 设置描边背景
 *
 * @param strikeWidth 描边宽度
 * @param strikeColor 描边颜色
 */
fun View.setStroke(strikeWidth: Int, strikeColor: Int) {
	val gradientDrawable = GradientDrawable()
	// Only a border is drawn, with no fill and square corners; the width is in pixels.
	gradientDrawable.setStroke(strikeWidth, ResUtils.getColor(strikeColor))
	applyDrawable(gradientDrawable)
}

private fun View.applyDrawable(drawable: Drawable){
	// setBackground(Drawable) exists only from API 16, so 16 and up use it and older levels fall
	// back to the deprecated setBackgroundDrawable.
	if (Build.VERSION.SDK_INT > 15) {
		background = drawable
	} else {
		setBackgroundDrawable(drawable)
	}
}
