/*
 * Walks one agent's bank-card screen from the report home's l_yhk entry: it adds a card by filling
 * the number and region dialogs and a gallery photo, then opens the card and deletes it.
 */
package com.brirelia.fangwa.distribution;

import com.brirelia.fangwa.ui.fenxiao.YhkActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** An agent's bank cards: add one (card number, region, branch, photo), open it, remove it. */
public class FxBankCardTest extends FxJob {

    @Test
    public void agentAddsOpensAndRemovesABankCard() {
        String[] agent = register(2);
        login(agent[0]);
        device.click("item_fxbb");
        device.click("l_yhk");
        on(YhkActivity.class);
        device.click("t_right");
        device.click("edt_yhkh");
        device.type("edit", "6228480012345678");
        device.click("确定");
        // The bank name is filled in from the typed number, not typed by the test.
        assertEquals("中国农业银行", text("edt_khyh"));
        device.click("t_city");
        device.click("确定");
        device.type("edt_zhname", "朝阳支行");
        device.click("img_upload1");
        device.click("相册");
        pickPhoto();
        device.click("t_send1");
        assertEquals("添加成功！", toast());
        device.click("中国农业银行");
        assertEquals("朝阳支行", text("edt_zhname"));
        device.click("删除");
        device.click("确认");
        assertEquals("删除成功！", toast());
        // After the only card is removed, no num views remain on the list.
        assertEquals(screen(), 0, count("num"));
    }
}
