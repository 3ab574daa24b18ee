package ly.img.android.pesdk.ui.model.state

import android.util.Log
import java.lang.reflect.InvocationTargetException
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/**
 * Holds the stack of open tool panels. Index 0 is the main menu, and the last entry is the active
 * panel.
 */
class UiStateMenu : ImglyState() {

  private val progressState: ProgressState by lazy { getState(ProgressState::class.java) }
  lateinit var toolStack: UiStateMenu.ToolStack

  override fun onAttached() {
    super.onAttached()
    // The stack is rebuilt on every attach. A missing main menu panel makes the non-null assertion
    // throw. If addPanel refuses it, the stack stays empty.
    toolStack = ToolStack(stateHandler!!)
    val groundMenuPanelData = UiState.getPanelData("imgly_tool_mainmenu")
    toolStack.addPanel(groundMenuPanelData!!)

    notifyChanged(UiStateMenu.TOOL_STACK_CHANGED, false)
    notifyChanged(UiStateMenu.ENTER_TOOL, false)
  }

  /**
   * Call this the close the Current Panel if the [UiStateMenu.toolStack]
   * contains more panels as just [UiStateMenu.isAtGround] panel.
   *
   * @param revert true if the panel was canceled.
   */
  fun leaveTool(revert: Boolean) {
    // A size of 1 means only the main menu is open. The main menu is never left, so the call does
    // nothing.
    if (toolStack.size > 1) {
      val leavingToolEntry = currentToolEntry
      // A panel may veto leaving. It is then told through onDetachPrevented, and the stack stays
      // untouched.
      if (leavingToolEntry.toolPanel.canDetach()) {
        notifyChanged(if (revert) UiStateMenu.CANCEL_AND_LEAVE else UiStateMenu.ACCEPT_AND_LEAVE, false)
        // Removal comes before detach. So during detach, revertChanges and onDetach,
        // currentToolEntry already names the panel underneath.
        toolStack.remove(leavingToolEntry)
        leavingToolEntry.toolPanel.detach(revert)
        // revertChanges runs only on cancel, after detach and before onDetach.
        if (revert) {
          leavingToolEntry.toolPanel.revertChanges()
        }
        leavingToolEntry.toolPanel.onDetach()
        notifyChanged(UiStateMenu.TOOL_STACK_CHANGED, false)

        notifyChanged(if (revert) UiStateMenu.LEAVE_AND_REVERT_TOOL else UiStateMenu.LEAVE_TOOL, false)
        // ENTER_GROUND fires only when this leave uncovered the main menu.
        if (toolStack.size == 1) {
          notifyChanged(UiStateMenu.ENTER_GROUND, false)
        }
      } else {
        leavingToolEntry.toolPanel.onDetachPrevented(revert)
      }
    }
  }

  /**
   * The audio gallery closed without a track: the audio overlay tool it was opened from has no
   * track to show, so it is left as well.
   */
  fun removeAudio() {
    if (currentToolEntry.panelData.id == "imgly_tool_audio_overlay_options") {
      leaveTool(false)
    }
  }

  fun onAcceptClicked() {
    notifyChanged(UiStateMenu.ACCEPT_CLICKED, false)
  }

  fun onCancelClicked() {
    notifyChanged(UiStateMenu.CANCEL_CLICKED, false)
  }

  fun onCloseClicked() {
    if (progressState.isExporting) return
    notifyChanged(UiStateMenu.CLOSE_CLICKED, false)
  }

  fun onSaveClicked() {
    if (progressState.isExporting) return
    notifyChanged(UiStateMenu.SAVE_CLICKED, false)
  }

  /**
   * Call this to update the current State on Layer from a given [LayerListSettings]
   *
   * @param listSettings [LayerListSettings] to update the current panel to
   */
  fun updateToolForLayer(listSettings: LayerListSettings) {
    // No selected layer returns to the main menu. A selected layer without a title leaves the
    // stack as it is.
    val layer = listSettings.selectedLayer
    if (layer != null) {
      val toolId = layer.title
      if (toolId != null) {
        replaceTool(toolId)
      }
    } else {
      popToGround()
    }
  }

  /**
   * Will replace the curren active panel with the default "Ground-Menu".
   */
  fun popToGround() {
    // Nothing is popped when at most the main menu remains.
    if (toolStack.size <= 1) return
    var firstRun = true

    // Pops from the top down to index 1, so the main menu at index 0 stays. With 4 entries,
    // indices 3, 2 and 1 are removed. Each gets only detach(false), with no revertChanges or
    // onDetach.
    var i = toolStack.size - 1
    while (i >= 1) {
      val toolEntry = toolStack.removeAt(i)
      toolEntry.toolPanel.detach(false)
      i--
      firstRun = false
    }

    notifyChanged(UiStateMenu.TOOL_STACK_CHANGED, false)
    // Any removal clears firstRun. The guard above ensures at least one, so LEAVE_TOOL is sent
    // here.
    notifyChanged(if (firstRun) UiStateMenu.ENTER_TOOL else UiStateMenu.LEAVE_TOOL, false)
    notifyChanged(UiStateMenu.ENTER_GROUND, false)
  }

  /**
   * Replace the current panel at the end of the [UiStateMenu.toolStack]
   *
   * @param toolId [String] of the Panel witch should be position at the end of
   * the [UiStateMenu.toolStack]
   */
  fun replaceTool(toolId: String) {
    // An unknown id falls back to popToGround.
    val panelData = UiState.getPanelData(toolId)

    if (panelData != null) {
      val leavingToolEntry = currentToolEntry
      // The same panel data as the active panel refreshes it in place instead of rebuilding the
      // stack.
      if (leavingToolEntry.panelData != panelData) {
        var firstRun = true

        // Clears everything above the main menu, then pushes the new panel. The stack ends with at
        // most two entries.
        var i = toolStack.size - 1
        while (i >= 1) {
          val toolEntry = toolStack.removeAt(i)
          toolEntry.toolPanel.detach(false)
          i--
          firstRun = false
        }

        toolStack.addPanel(panelData)
        notifyChanged(UiStateMenu.TOOL_STACK_CHANGED, false)
        // ENTER_TOOL only when the stack held just the main menu, otherwise LEAVE_TOOL.
        notifyChanged(if (firstRun) UiStateMenu.ENTER_TOOL else UiStateMenu.LEAVE_TOOL, false)
      } else {
        leavingToolEntry.toolPanel.refresh()
      }
    } else {
      popToGround()
    }
  }

  /**
   * Will push on the [PanelData] to the [UiStateMenu.toolStack]
   * if it's an different one
   *
   * @param toolId [String] id witch is mapped to an [PanelData]
   * which should be added as [UiStateMenu.ToolEntry]
   */
  fun pushTool(toolId: String) {
    val panelData = UiState.getPanelData(toolId)
    if (panelData != null) {
      val notificationKey: String
      // Pushing the panel already on top adds no duplicate. Listeners get REFRESH_PANEL instead.
      if (panelData != currentToolEntry.panelData) {
        toolStack.addPanel(panelData)
        notifyChanged(UiStateMenu.TOOL_STACK_CHANGED, false)
        notificationKey = UiStateMenu.ENTER_TOOL
      } else {
        notificationKey = UiStateMenu.REFRESH_PANEL
      }
      notifyChanged(notificationKey, false)
    } else {
      popToGround()
    }

  }

  fun getCurrentPanelData(): PanelData {
    return currentToolEntry.panelData
  }

  val currentToolEntry: ToolEntry
    get() {
      // Throws on an empty stack.
      return toolStack[toolStack.size - 1]
    }

  fun getCurrentToolPanel(): AbstractToolPanel {
    return currentToolEntry.toolPanel
  }

  fun isAtGround(): Boolean {
    // An empty stack also counts as ground.
    return toolStack.size <= 1
  }

  /**
   * An Entry in the [ToolStack] where the UI holds a ToolPanel [AbstractToolPanel]
   */
  class ToolEntry(val panelData: PanelData, val toolPanel: AbstractToolPanel)

  /**
   * A stack of panels handled in the EditorUI.
   */
  class ToolStack(val stateHandler: StateHandler) : ArrayList<UiStateMenu.ToolEntry>() {
    /**
     * Call this to add a new [AbstractToolPanel] to the [UiStateMenu.ToolStack]
     *
     * This function  creates a new ToolPanel for a given [PanelData]. And add the new [ToolEntry]
     * to the ToolPanel to the [ToolStack]
     *
     * @param panelData [PanelData] from witch should crated the ToolPanel,
     * which should creat the ToolPanel
     */
    internal fun addPanel(panelData: PanelData): Boolean {
      // Panel classes need a public constructor taking a single StateHandler. Reflection failures
      // are rethrown unchecked.
      var newToolPanel: AbstractToolPanel? = null
      try {
        newToolPanel = panelData.panelClass.getConstructor(StateHandler::class.java).newInstance(stateHandler)

        // A panel outside the license is logged and dropped. addPanel then returns false, and the
        // stack is unchanged.
        if (!newToolPanel.allowedByLicense()) {
          Log.e("IMGLY", "Your license do not cover this feature")
          newToolPanel = null
        }
      } catch (e: NoClassDefFoundError) {
        Log.e("IMGLY", "Panel class not found, you may not have included the package", e)
        newToolPanel = null
      } catch (e: InstantiationException) {
        throw RuntimeException(e)
      } catch (e: IllegalAccessException) {
        throw RuntimeException(e)
      } catch (e: NoSuchMethodException) {
        throw RuntimeException(e)
      } catch (e: InvocationTargetException) {
        throw RuntimeException(e)
      }

      return if (newToolPanel != null) {
        val toolEntry = UiStateMenu.ToolEntry(panelData, newToolPanel)
        // ArrayList.add returns true, so true means the entry was pushed.
        super.add(toolEntry)
      } else {
        Log.e("IMGLY", "Panel class not found, you may not have included the package")
        false
      }
    }

    override operator fun contains(element: UiStateMenu.ToolEntry): Boolean {
      return (element is UiStateMenu.ToolEntry) && super.contains(element)
    }

    override fun indexOf(element: UiStateMenu.ToolEntry): Int {
      return if (element is UiStateMenu.ToolEntry) {
        super.indexOf(element)
      } else -1

    }

    override fun lastIndexOf(element: UiStateMenu.ToolEntry): Int {
      return if (element is UiStateMenu.ToolEntry) {
        super.lastIndexOf(element)
      } else -1

    }

    override fun remove(element: UiStateMenu.ToolEntry): Boolean {
      return if (element is UiStateMenu.ToolEntry) {
        super.remove(element)
      } else false

    }
  }

  companion object {
    /**
     * Button clicked to close the editor
     * event data is `Unit`
     */
    const val CLOSE_CLICKED = "UiStateMenu.CLOSE_CLICKED"
    /**
     * Button clicked to accept the changes at the editor
     * event data is `Unit`
     */
    const val ACCEPT_CLICKED = "UiStateMenu.ACCEPT_CLICKED"
    /**
     * Button clicked to save the editor result
     * event data is `Unit`
     */
    const val SAVE_CLICKED = "UiStateMenu.SAVE_CLICKED"
    /**
     * Button clicked to cancel the changes at the editor
     * event data is `Unit`
     */
    const val CANCEL_CLICKED = "UiStateMenu.CANCEL_CLICKED"
    /**
     * Notification given when a panel was entered
     * event data is `Unit`
     */
    const val ENTER_TOOL = "UiStateMenu.ENTER_TOOL"
    /**
     * Notification given when a panel was left
     * event data is `Unit`
     */
    const val LEAVE_TOOL = "UiStateMenu.LEAVE_TOOL"
    /**
     * Notification given when a panel was accepted and left
     * event data is `Unit`
     */
    const val ACCEPT_AND_LEAVE = "UiStateMenu.ACCEPT_AND_LEAVE"
    /**
     * Notification given when a panel was cancelled and left
     * event data is `Unit`
     */
    const val CANCEL_AND_LEAVE = "UiStateMenu.CANCEL_AND_LEAVE"
    const val LEAVE_AND_REVERT_TOOL = "UiStateMenu.LEAVE_AND_REVERT_TOOL"
    /**
     * Notification given when the main menu was entered or returned
     * event data is `Unit`
     */
    const val ENTER_GROUND = "UiStateMenu.ENTER_GROUND"
    const val REFRESH_PANEL = "UiStateMenu.REFRESH_PANEL"
    /**
     * Notification given when the menu stack has changed
     * event data is `Unit`
     */
    const val TOOL_STACK_CHANGED = "UiStateMenu.TOOL_STACK_CHANGED"
  }

}
