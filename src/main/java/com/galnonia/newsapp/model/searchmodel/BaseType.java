/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.galnonia.newsapp.model.searchmodel;

public interface BaseType {

}
