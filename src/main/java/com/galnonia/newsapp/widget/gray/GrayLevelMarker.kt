package com.galnonia.newsapp.widget.gray

/**
 * Marks a field that holds the black-and-white level read from WelcomeInfo.blackAndWhiteMode
 * (-1 off, 2 the home page only, 4 everywhere), as IGrayFrameLayout.level does.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class GrayLevelMarker
