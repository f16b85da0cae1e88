/*
 * Mutable holder of an entity whose equality and hash depend only on the entity's id, so holders
 * of entities with equal ids match.
 */
package gui

import reqt._

class EntityContainer(var entity: Entity) {
	override def toString(): String = if (entity == null) "Empty" else entity.prefix + " " + entity.id
	
	override def equals(o: Any) = o match {
		case that: EntityContainer => this.entity.id.equals(that.entity.id)
		case _ => false
	}
	override def hashCode = entity.id.toString.hashCode
}
