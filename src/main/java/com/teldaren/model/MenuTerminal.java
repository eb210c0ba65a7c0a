/*
 * Converts MtModel records into a serializable MenuTerminal holding terminalSn and status, one at
 * a time or as a list. Conversion runs in one direction only; no method here builds an MtModel.
 */
package com.teldaren.model;

import com.teldaren.domain.model.MtModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class MenuTerminal implements Serializable {
    private String terminalSn;
    private Integer status;

    @Override
    public String toString() {
        return "MenuTerminal(terminalSn=" + this.getTerminalSn() + ", status=" + this.getStatus() + ")";
    }

    /**
     * A null input returns null instead of throwing, which lets the list overload drop it.
     */
    public static MenuTerminal transform(MtModel mtModel) {
        MenuTerminal menuTerminal = null;
        if (mtModel != null) {
            menuTerminal = new MenuTerminal();
            menuTerminal.setTerminalSn(mtModel.getTerminalSn());
            menuTerminal.setStatus(mtModel.getStatus());
        }
        return menuTerminal;
    }

    /**
     * A null collection returns null and an empty one an empty list. Null elements are skipped
     * while the rest keep the collection's iteration order.
     */
    public static List<MenuTerminal> transform(Collection<MtModel> mtModelCollection) {
        List<MenuTerminal> menuTerminalList = null;
        if (mtModelCollection != null) {
            menuTerminalList = new ArrayList<>();
            for (MtModel mtModel : mtModelCollection) {
                MenuTerminal menuTerminal = transform(mtModel);
                if (menuTerminal != null) {
                    menuTerminalList.add(menuTerminal);
                }
            }
        }
        return menuTerminalList;
    }
}
