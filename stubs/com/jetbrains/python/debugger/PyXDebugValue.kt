// Stand-in for the host IDE's Python debugger value: only the Python type name it reports, or null where it reports none.
package com.jetbrains.python.debugger

class PyXDebugValue(val type: String?)
