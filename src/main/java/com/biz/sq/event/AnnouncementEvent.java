/*
 * Declares an empty event class with no fields or methods.
 */
package com.biz.sq.event;

public class AnnouncementEvent {
}
