/*
 * Node drawn in the fixed yellow color, used for shadow placements.
 */
package gui

import java.awt.Color
import java.awt.Point
import reqt._

class ShadowNode(e: Entity, model : Model, p: Point, dPoint : Point, zoom : Int, selected : Entity, n:Int)  extends Node( e,  model,  p,  dPoint , zoom , selected, n){
 override def createColor(): Color = YELLOWCOLOR
}
