/*
 * Grid layout for one level of submodels. A null path means the top model, otherwise the submodel
 * at path. Wide nodes that have a non-empty submodel get an icon that opens it.
 */
package gui

import java.awt._
import java.awt.event.{MouseAdapter, MouseEvent}
import javax.swing._
import reqt._

class PathLayout(c: ModelContainer, m: SubmodelMap, val path: Ref[Model]) extends Layout(c, m) {
  
  override def getEntities = {    
    // With no path the parent's id-sorted list is used. A submodel's entities keep the model's own
    // order.
    if (path == null) super.getEntities
    else container.model(path).entities.toList
  }

  override def add(entity: Entity) = {
    var p = new Point(1+nbr%MAX_WIDTH*diff, 1+nbr/MAX_WIDTH*diff)
    val n = new Node(entity, container.model, p, map.dLocation, map.zoom, map.selected, nbr) {
      var label = new JLabel(UIManager.getIcon("FileChooser.listViewIcon"))
      label.addMouseListener(new MouseAdapter() { 
        override  def mousePressed(e: MouseEvent) = sub
      })
      label.setSize(label.getPreferredSize)
      label.setLocation(2,2)
      
      // add a sub button only if the node width is > 70
      // and if the sub model is not empty
      if (getWidth() > 70) {
        // Submodels are looked up at the same level this layout lists entities from.
        var subs = if (path==null) container.model / entity !! Submodel
          else container.model(path) / entity !! Submodel
        if (subs.entities.isEmpty == false) add(label) 
      }
       
      /** launch submodel exploration */
      def sub {
        // Tells the owning map to step into this node's submodel.
        m submodel this
      }
    }
    nbr += 1
    n
  }
}
