/*
 * Entity container whose display text is only the entity's id, with no prefix.
 */
package gui
import reqt._

class StakeholderContainer(entity: Entity) extends EntityContainer(entity) { override def toString() = entity.id }
