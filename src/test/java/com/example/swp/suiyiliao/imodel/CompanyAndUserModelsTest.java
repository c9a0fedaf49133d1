/*
 * Drives the member, bank card, user info and nickname models against the StubServer returned by
 * TestServer.get(). Each call gets a TestServer.Reply proxy as its listener and blocks in await()
 * until a success or failure callback arrives. A reply code of 0 counts as success and any other
 * code as a refusal. The tests use fixed user and company ids already in the server's store, and
 * the withdrawal test also reads that store directly, under its lock, to compare the wage before
 * and after. After each test, settle() drains outstanding OkHttp calls so that no late reply
 * reaches the next test.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.TestServer.Reply;
import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.imodel.Impl.MemberModelImpl;
import com.example.swp.suiyiliao.imodel.Impl.UpdateNicknameModelImpl;
import com.example.swp.suiyiliao.imodel.Impl.UserBankIml;
import com.example.swp.suiyiliao.imodel.Impl.UserInfoModelImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CompanyAndUserModelsTest {
    /**
     * One instance serves both the tests and the member() lookup.
     */
    private final MemberModelImpl memberModel = new MemberModelImpl();

    @Before
    public void setUp() {
        // Starts the server on first use and sets the suiyiliao.server property before any model
        // sends a request.
        TestServer.get();
    }

    /**
     * Lists up to 100 members of the company from offset 0 and returns the first whose display
     * name matches exactly, or null. The tests rely on null to prove that a rename or delete took
     * effect.
     */
    private QueryCompanyMemberBean.DataBean.MyCompUserBean member(String companyId, String name) {
        Reply<QueryCompanyMemberBean> list = new Reply<>();
        memberModel.queryCompanyMember(companyId, "0", "100", list.listener(IMemberModel.OnQueryCompanyMember.class));
        for (QueryCompanyMemberBean.DataBean.MyCompUserBean m : list.await().getData().getMyCompUser()) {
            if (name.equals(m.getCompUserName())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void companyMemberIsAddedRenamedAndDeleted() {
        Reply<ResultBean> added = new Reply<>();
        // The third argument packs phone and name as "phone-name". The member read back must list
        // the name part as its display name and the phone part as its phone.
        memberModel.addCompanyMember("3", "环球贸易有限公司", "13900000011-小刘", added.listener(IMemberModel.OnAddCompanyMember.class));
        assertEquals(0, added.await().getCode());
        QueryCompanyMemberBean.DataBean.MyCompUserBean liu = member("3", "小刘");
        assertEquals("13900000011", liu.getPhone());

        Reply<ResultBean> renamed = new Reply<>();
        // The rename goes by the member id read from the list, not by name, so after it the old
        // name must no longer be found.
        memberModel.modifyCompanyMemberName("3", String.valueOf(liu.getId()), "刘主管", renamed.listener(IMemberModel.OnModifyCompanyMemberName.class));
        assertEquals(0, renamed.await().getCode());
        assertNull(member("3", "小刘"));

        Reply<ResultBean> deleted = new Reply<>();
        // The delete reuses the id captured before the rename, since the member is now listed
        // under the new name.
        memberModel.deleteCompanyMember("3", String.valueOf(liu.getId()), "1", deleted.listener(IMemberModel.OnDeleteCompanyMember.class));
        assertEquals(0, deleted.await().getCode());
        assertNull(member("3", "刘主管"));
    }

    @Test
    public void companyTranslatorAccountIsAddedOnce() {
        Reply<ResultBean> added = new Reply<>();
        memberModel.addCompanyTranslate("4", "13800000004", "周译", added.listener(IMemberModel.OnAddCompanyTranslate.class));
        assertEquals(0, added.await().getCode());
        assertNotNull(member("4", "周译"));

        Reply<ResultBean> again = new Reply<>();
        // Sending the same phone and name a second time must be refused with a non-zero code.
        memberModel.addCompanyTranslate("4", "13800000004", "周译", again.listener(IMemberModel.OnAddCompanyTranslate.class));
        assertNotEquals(0, again.await().getCode());
    }

    @Test
    public void withdrawalBindsTheCardAndLowersTheWage() {
        UserBankIml bank = new UserBankIml();
        Reply<ResultBean> bound = new Reply<>();
        bank.insertUserCard("2", "6222020200112233445", "工商银行", "北京", "北京", "0", "110101199001011234", "陈晨",
                bound.listener(IUserBankModel.OnInsertUserCard.class));
        assertEquals(0, bound.await().getCode());
        Reply<UserBankBean> card = new Reply<>();
        bank.queryUserCard("2", card.listener(IUserBankModel.OnQueryUserBank.class));
        assertEquals("6222020200112233445", card.await().getData().getBankCard().getCardNo());

        // The store is also used by the server's request threads, so each direct read here holds
        // its monitor.
        Store store = TestServer.get().store();
        double before;
        synchronized (store) {
            // The wage is read before the withdrawal so the check below is relative and does not
            // depend on the seeded value.
            before = Store.num(store.user("2"), "nMunWage");
        }
        Reply<ResultBean> drawn = new Reply<>();
        bank.withDrawals("2", "6222020200112233445", "工商银行", "北京", "北京", "10", "0", "110101199001011234", "陈晨", "salary",
                drawn.listener(IUserBankModel.OnWithDrawals.class));
        assertEquals(0, drawn.await().getCode());
        synchronized (store) {
            // A withdrawal of "10" must lower nMunWage by exactly 10; the 0.001 delta absorbs
            // floating-point rounding.
            assertEquals(before - 10, Store.num(store.user("2"), "nMunWage"), 0.001);
        }

        Reply<ResultBean> tooMuch = new Reply<>();
        // An amount far above the remaining wage must come back with a non-zero code.
        bank.withDrawals("2", "6222020200112233445", "工商银行", "北京", "北京", "99999", "0", "110101199001011234", "陈晨", "salary",
                tooMuch.listener(IUserBankModel.OnWithDrawals.class));
        assertNotEquals(0, tooMuch.await().getCode());
    }

    @Test
    public void profileAndNicknameChangesAreReadBack() {
        Reply<ResultBean> modified = new Reply<>();
        // Only the leading arguments carry values, and the address and email among them are
        // checked later. The rest are empty strings plus an empty StringBuilder.
        new UserInfoModelImpl().modifyUserInfo("6", "1", "专注商务英语", "赵助理", "2", "中国", "zhao@example.com", "中文", "上海",
                "", new StringBuilder(), "", "", "", "", "", "", "", "", "",
                modified.listener(IUserInfoModel.OnModifyUserInfo.class));
        assertEquals(0, modified.await().getCode());

        Reply<ResultBean> renamed = new Reply<>();
        // The nickname change runs after the profile change, so the single read below shows that
        // both were stored.
        new UpdateNicknameModelImpl().updateNickname("6", "小赵", "", renamed.listener(IUpdateNicknameModel.OnUpdateNickname.class));
        assertEquals(0, renamed.await().getCode());

        Reply<UserDataBean> info = new Reply<>();
        new UserInfoModelImpl().userInfo("6", info.listener(IUserInfoModel.OnUserInfo.class));
        UserDataBean.DataBean.UserInfoBean user = info.await().getData().getUserInfo();
        assertEquals("小赵", user.getNickName());
        assertEquals("上海", user.getAddr());
        assertEquals("zhao@example.com", user.getEmail());

        Reply<UserDataBean> unknown = new Reply<>();
        // An id with no user must yield a reply with a non-zero code rather than a failure
        // callback, because Reply.await turns a failure into an AssertionError.
        new UserInfoModelImpl().userInfo("9999", unknown.listener(IUserInfoModel.OnUserInfo.class));
        assertNotEquals(0, unknown.await().getCode());
    }

    @After
    public void settle() {
        // Waits until OkHttp has no running or queued calls, then idles the main looper once more
        // so their callbacks are delivered within this test.
        TestServer.settle();
    }
}
