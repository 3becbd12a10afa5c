package com.galnonia.newsapp.util.ui;

public final class UiUtils {

}
