/*
 * Runs the show-as-image collector and its mapping helpers against the stubbed statistics API,
 * which prints each event as one line. Log tests compare that whole line, and mapping tests also
 * pass null, out-of-range and empty inputs to check the fallback names.
 */
package com.intellij.jupyter.py.pro

import com.intellij.jupyter.py.pro.statistics.ShowAsImageCollector
import com.intellij.jupyter.py.pro.utils.defineFrameAccessorType
import com.intellij.jupyter.py.pro.utils.defineObjectType
import com.intellij.jupyter.py.pro.utils.getBufferedImageTypeString
import com.jetbrains.python.debugger.PyXDebugValue
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals

class ShowAsImageTest {
  /**
   * Restores the old stream in finally so a failing call cannot leave System.out redirected; trim
   * drops the newline that println adds.
   */
  private fun printed(call: () -> Unit): String {
    val out = System.out
    val buffer = ByteArrayOutputStream()
    System.setOut(PrintStream(buffer, true))
    try {
      call()
    }
    finally {
      System.setOut(out)
    }
    return buffer.toString().trim()
  }

  @Test
  fun hostReadsGroup() {
    val group = ShowAsImageCollector.getGroup()
    assertEquals("jupyter.show.as.image:6", "${group.id}:${group.version}")
  }

  @Test
  fun logsInvocation() {
    assertEquals("jupyter.show.as.image:6 debug.image.view.show.as.image.triggered {action_call_place=JupyterVarsPopup, object_type=Figure}",
                 printed { ShowAsImageCollector.logShowAsImageInvoked("JupyterVarsPopup", "Figure") })
  }

  @Test
  fun logsOpenedImageWithRoundedSize() {
    // 1000 lies between 512 and 1024 and is nearer 1024; 40 lies between 32 and 64 and is nearer
    // 32.
    assertEquals("jupyter.show.as.image:6 debug.image.view.opened {image_type=TYPE_INT_RGB, width_power=1024, height_power=32}",
                 printed { ShowAsImageCollector.logOpenedImageInfo("TYPE_INT_RGB", 1000, 40) })
  }

  @Test
  fun objectTypes() {
    val types = listOf("ndarray", "Tensor", "ResourceVariable", "PngImageFile", "JpegImageFile", "list", null)
      .map { defineObjectType(PyXDebugValue(it)) }
    // A null type name, a null value and an unlisted type such as list all fall back to Other.
    assertEquals(listOf("NDArray", "TorchTensor", "VariableTensor", "Image", "Image", "Other", "Other", "Other"), types + defineObjectType(null))
  }

  @Test
  fun bufferedImageTypes() {
    // 14 is one past TYPE_BYTE_INDEXED, the highest BufferedImage type constant, and -1 is below
    // the range.
    assertEquals(listOf("TYPE_BYTE_INDEXED", "UNKNOWN_TYPE", "UNKNOWN_TYPE"),
                 listOf(BufferedImage.TYPE_BYTE_INDEXED, -1, 14).map(::getBufferedImageTypeString))
  }

  @Test
  fun frameAccessorTypes() {
    val names = listOf("JupyterDebugFrameAccessor", "PydevConsoleFrameAccessor", "JupyterVarsFrameAccessor",
                       "PythonDapFrameAccessor", "JupyterVarsOfJupyterDebug", "")
    // A name containing both JupyterVars and JupyterDebug maps to JupyterDebug; an empty name
    // gives Unknown.
    assertEquals(listOf("JupyterDebug", "PydevConsole", "JupyterVars", "PythonDap", "JupyterDebug", "Unknown"),
                 names.map(::defineFrameAccessorType))
  }
}
