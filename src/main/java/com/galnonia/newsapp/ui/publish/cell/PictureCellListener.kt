package com.galnonia.newsapp.ui.publish.cell

/**
 * The pictures cell's name for CellChecker.
 */
interface PictureCellListener : CellChecker
