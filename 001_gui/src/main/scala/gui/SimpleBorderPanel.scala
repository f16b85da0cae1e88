package gui
import java.awt.Component

// BorderPanel whose components are sized by their preferred sizes
class SimpleBorderPanel(west: Component, center: Component, east: Component, width: Int) extends
	BorderPanel(west, west.getPreferredSize, center, center.getPreferredSize, east, east.getPreferredSize, width)
