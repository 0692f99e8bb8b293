/*
 * A one-method contract: implementers supply scrollToToday, and callers need only this type.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.interfaces;

public interface TodayScrollable {
    void scrollToToday();
}
