/*
 * Final class with no members; only its type can be used.
 */
package com.galnonia.newsapp.event;

public final class StubEvent {
}
