/*
 * Label of an entity's prefix and id whose message reads Gist and Spec from the container model; a
 * click sets the container's entity, then launches an EntityView.
 */
package gui

import java.awt.event._

import reqt._

class EntityField(var e: Entity, container: ModelContainer) extends ReqLabel(s"${e.prefix}: ${e.id}") with Tooltip {

  override def getMessage(): String = {
        s"${e.prefix}: ${e.id}\n\n"+
        s"Gist: ${(container.model / e) !! Gist}\n\n"+
        s"Spec: ${(container.model / e) !! Spec}"
    }
  this.addMouseListener(new MouseAdapter {
    override def mouseClicked(event: java.awt.event.MouseEvent): Unit = {
          container.entity = e  
          container.launch(new EntityView(container))
    }
  })

}
