// Stand-in for the host IDE's usage statistics API: registered events, each logged with its fields in order.
package com.intellij.internal.statistic.eventLog.events

import com.intellij.internal.statistic.eventLog.EventLogGroup

class EventId2<T1, T2>(private val group: EventLogGroup, private val eventId: String,
                       private val field1: EventField<T1>, private val field2: EventField<T2>) {
  /**
   * Here the values reach the group's log, which prints them; the host IDE records events in its
   * event log instead.
   */
  fun log(value1: T1, value2: T2) =
    group.log(eventId, mapOf(field1.name to field1.logged(value1), field2.name to field2.logged(value2)))
}

class EventId3<T1, T2, T3>(private val group: EventLogGroup, private val eventId: String, private val field1: EventField<T1>,
                           private val field2: EventField<T2>, private val field3: EventField<T3>) {
  fun log(value1: T1, value2: T2, value3: T3) =
    group.log(eventId, mapOf(field1.name to field1.logged(value1), field2.name to field2.logged(value2),
                             field3.name to field3.logged(value3)))
}
