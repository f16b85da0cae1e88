/*
 * Places three components west, center and east in a BorderLayout, fixes their sizes, then sizes
 * the panel to the given width and the tallest child.
 */
package gui

import javax.swing._
import java.awt._

class BorderPanel(var west: Component, westSize: Dimension, var center: Component, centerSize: Dimension, var east: Component, eastSize: Dimension, width: Int) extends JPanel with WITHGRAYCOLOR {

  setLayout(new BorderLayout())
  var d = new Dimension(0, 0)
  
  this.add(west, BorderLayout.WEST) 
  west.setSize(westSize)
  west.setPreferredSize(westSize)

  this.add(center, BorderLayout.CENTER)   
  // A null centerSize leaves the center at its own preferred size, which editSize then reads.
  if(centerSize != null) { 
    center.setSize(centerSize)
    center.setPreferredSize(centerSize)
  }	  
  this.add(east, BorderLayout.EAST)
  east.setSize(eastSize)
  east.setPreferredSize(eastSize)  	

  editSize()

  def editSize(): Unit = {   
    d.width = width     
    d.height = (westSize.height max center.getPreferredSize.height) max eastSize.height

    this.setSize(d)
    this.setPreferredSize(d)
  }
}
