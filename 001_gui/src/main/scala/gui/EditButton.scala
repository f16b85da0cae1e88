/*
 * Button labelled with an entity's id. Clicking it makes that entity the container's current one
 * and opens an editing view for it.
 */
package gui
import java.awt.event._
import reqt._

class EditButton(entity: Entity, container: ModelContainer) extends TextButton(entity.id, new ActionListener() {
	def actionPerformed(a: ActionEvent) {
		container.entity = entity
		container.launch(new EntityView(container))
	}
}) with Tooltip { 
	def getMessage = "Click to edit " + entity.id + "."
}
