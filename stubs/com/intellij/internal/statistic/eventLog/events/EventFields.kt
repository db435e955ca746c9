// Stand-in for the host IDE's usage statistics API: the fields of an event and the values they log.
package com.intellij.internal.statistic.eventLog.events

abstract class EventField<T>(val name: String) {
  open fun logged(value: T): Any? = value
}

class StringEventField(name: String, val allowedValues: List<String>) : EventField<String>(name)

/** Logs the power of two nearest to the value. */
class RoundedIntEventField(name: String) : EventField<Int>(name) {
  override fun logged(value: Int): Any {
    val lower = Integer.highestOneBit(value)
    return if (value - lower < lower * 2 - value) lower else lower * 2
  }
}

object EventFields {
  fun String(name: String, allowedValues: List<String>): StringEventField = StringEventField(name, allowedValues)

  fun RoundedInt(name: String): RoundedIntEventField = RoundedIntEventField(name)
}
