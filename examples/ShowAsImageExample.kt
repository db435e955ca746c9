// Does the host's part: the "Show as Image" action on a debugger value, then the viewer opening the image.
// Arguments: a frame accessor's class name, a Python type name, an image file.
import com.intellij.jupyter.py.pro.statistics.ShowAsImageCollector
import com.intellij.jupyter.py.pro.utils.defineFrameAccessorType
import com.intellij.jupyter.py.pro.utils.defineObjectType
import com.intellij.jupyter.py.pro.utils.getBufferedImageTypeString
import com.jetbrains.python.debugger.PyXDebugValue
import java.io.File
import javax.imageio.ImageIO

fun main(args: Array<String>) {
  // Needs at least three arguments. Fewer throw on destructuring, and extras are ignored.
  val (accessor, pythonType, imageFile) = args
  ShowAsImageCollector.logShowAsImageInvoked(defineFrameAccessorType(accessor) + "Button", defineObjectType(PyXDebugValue(pythonType)))
  val image = ImageIO.read(File(imageFile))
  // Width and height are logged rounded to a power of two, so 1000 is logged as 1024.
  ShowAsImageCollector.logOpenedImageInfo(getBufferedImageTypeString(image.type), image.width, image.height)
}
