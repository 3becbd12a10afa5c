/*
 * Event with no fields; only its type carries meaning to receivers.
 */
package com.galnonia.newsapp.event;

public class TickEvent {
}
