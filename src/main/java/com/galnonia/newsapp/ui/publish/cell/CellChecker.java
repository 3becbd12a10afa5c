/*
 * Lets a grid cell report whether it is currently selected.
 */
package com.galnonia.newsapp.ui.publish.cell;

/**
 * 网格选择
 */
public interface CellChecker {
    boolean isSelected();
}
