/*
 * Turns debugger values, image type codes and frame accessor names into the short fixed strings
 * that the statistics collector records. Each function is a pure lookup with a catch-all result
 * for input it does not recognize.
 */
package com.intellij.jupyter.py.pro.utils

import com.jetbrains.python.debugger.PyXDebugValue
import java.awt.image.BufferedImage

/**
 * Several Python type names can collapse into one bucket: "PngImageFile" and "JpegImageFile" both
 * become "Image", "Tensor" becomes "TorchTensor", and "ResourceVariable" becomes "VariableTensor".
 */
internal fun defineObjectType(debugValue: PyXDebugValue?): String {
  when(debugValue?.type) {
    "Figure" -> {
      return "Figure"
    }
    "Image" -> {
      return "Image"
    }
    "PngImageFile" -> {
      return "Image"
    }
    "JpegImageFile" -> {
      return "Image"
    }
    "ndarray" -> {
      return "NDArray"
    }
    "EagerTensor" -> {
      return "EagerTensor"
    }
    "SparseTensor" -> {
      return "SparseTensor"
    }
    "ResourceVariable" -> {
      return "VariableTensor"
    }
    "Tensor" -> {
      return "TorchTensor"
    }
    null -> {
      // a missing value, like a value without a type, is just another object
      return "Other"
    }
    else -> {
      return "Other"
    }
  }
}

/**
 * Any int that is not one of the listed BufferedImage constants, such as a negative value, yields
 * "UNKNOWN_TYPE".
 */
internal fun getBufferedImageTypeString(imageType: Int): String {
  return when (imageType) {
    BufferedImage.TYPE_CUSTOM -> "TYPE_CUSTOM"
    BufferedImage.TYPE_INT_RGB -> "TYPE_INT_RGB"
    BufferedImage.TYPE_INT_ARGB -> "TYPE_INT_ARGB"
    BufferedImage.TYPE_INT_ARGB_PRE -> "TYPE_INT_ARGB_PRE"
    BufferedImage.TYPE_INT_BGR -> "TYPE_INT_BGR"
    BufferedImage.TYPE_3BYTE_BGR -> "TYPE_3BYTE_BGR"
    BufferedImage.TYPE_4BYTE_ABGR -> "TYPE_4BYTE_ABGR"
    BufferedImage.TYPE_4BYTE_ABGR_PRE -> "TYPE_4BYTE_ABGR_PRE"
    BufferedImage.TYPE_USHORT_565_RGB -> "TYPE_USHORT_565_RGB"
    BufferedImage.TYPE_USHORT_555_RGB -> "TYPE_USHORT_555_RGB"
    BufferedImage.TYPE_BYTE_GRAY -> "TYPE_BYTE_GRAY"
    BufferedImage.TYPE_USHORT_GRAY -> "TYPE_USHORT_GRAY"
    BufferedImage.TYPE_BYTE_BINARY -> "TYPE_BYTE_BINARY"
    BufferedImage.TYPE_BYTE_INDEXED -> "TYPE_BYTE_INDEXED"
    else -> "UNKNOWN_TYPE"
  }
}

/**
 * The checks run in order and the first substring found wins, so "MyJupyterDebugAccessor" gives
 * "JupyterDebug". A name containing both "JupyterDebug" and "PydevConsole" also gives
 * "JupyterDebug", and because matching is case-sensitive, "jupyterdebug" falls through to
 * "Unknown".
 */
internal fun defineFrameAccessorType(frameAccessor: String): String {
  return when {
    frameAccessor.contains("JupyterDebug") -> "JupyterDebug"
    frameAccessor.contains("PydevConsole") -> "PydevConsole"
    frameAccessor.contains("JupyterVars") -> "JupyterVars"
    frameAccessor.contains("PythonDap") -> "PythonDap"
    else -> "Unknown"
  }
}
