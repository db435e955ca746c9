/*
 * Reports two feature-usage counter events for the show-as-image feature. One is logged when the
 * action is triggered and records where it was called from and what kind of object it targeted.
 * The other is logged when an image view opens and records the image's pixel type and rounded
 * size. Callers pass plain strings that should come from the fixed vocabularies declared here, and
 * the helpers in ImageUtils produce the object type and image type names.
 */
package com.intellij.jupyter.py.pro.statistics

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.EventFields
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector

object ShowAsImageCollector : CounterUsagesCollector() {
  override fun getGroup(): EventLogGroup = GROUP
  /**
   * Object properties initialize top to bottom, so GROUP must stay declared above the
   * registerEvent calls that read it; the second argument is the group's version number.
   */
  private val GROUP = EventLogGroup("jupyter.show.as.image", 6)

  // jupyter.show.as.image
  private val actionCallPlace = EventFields.String("action_call_place", listOf(
    "JupyterDebugButton",
    "JupyterDebugPopup",
    "JupyterVarsButton",
    "JupyterVarsPopup",
    "PydevConsoleButton",
    "PydevConsolePopup",
    "JupyterOutputButton"))
  /**
   * These values match exactly what defineObjectType can return, with "Other" covering any
   * unrecognized type.
   */
  private val objectTypeField = EventFields.String("object_type", listOf(
    "NDArray",
    "EagerTensor",
    "SparseTensor",
    "VariableTensor",
    "TorchTensor",
    "Figure",
    "Image",
    "Other"))

  /**
   * These names are spelled the same way getBufferedImageTypeString spells the BufferedImage
   * constants, including its "UNKNOWN_TYPE" fallback.
   */
  private val imageTypeField = EventFields.String("image_type",
                                                  listOf<String>("TYPE_CUSTOM",
                                                                 "TYPE_INT_RGB",
                                                                 "TYPE_INT_ARGB",
                                                                 "TYPE_INT_ARGB_PRE",
                                                                 "TYPE_INT_BGR",
                                                                 "TYPE_3BYTE_BGR",
                                                                 "TYPE_4BYTE_ABGR",
                                                                 "TYPE_4BYTE_ABGR_PRE",
                                                                 "TYPE_USHORT_565_RGB",
                                                                 "TYPE_USHORT_555_RGB",
                                                                 "TYPE_BYTE_GRAY",
                                                                 "TYPE_USHORT_GRAY",
                                                                 "TYPE_BYTE_BINARY",
                                                                 "TYPE_BYTE_INDEXED",
                                                                 "UNKNOWN_TYPE"))
  /**
   * RoundedInt logs a rounded value rather than the exact pixel count, so images of similar size
   * report the same number.
   */
  private val imageWidthField = EventFields.RoundedInt("width_power")
  private val imageHeightField = EventFields.RoundedInt("height_power")

  /**
   * The order of fields here fixes the argument order of log: image type, then width, then height.
   */
  private val openedImageEvent = GROUP.registerEvent("debug.image.view.opened", imageTypeField, imageWidthField, imageHeightField)
  /**
   * Arguments to log follow this order, the call place first and the object type second.
   */
  private val invokedShowAsImageEvent = GROUP.registerEvent("debug.image.view.show.as.image.triggered", actionCallPlace, objectTypeField)

  fun logShowAsImageInvoked(actionCallPlace: String, objectType: String) {
    invokedShowAsImageEvent.log(actionCallPlace, objectType)
  }

  /**
   * Width and height are passed in raw pixels, and the rounding happens inside the RoundedInt
   * fields.
   */
  fun logOpenedImageInfo(type: String, width: Int, height: Int) {
    openedImageEvent.log(type, width, height)
  }
}
